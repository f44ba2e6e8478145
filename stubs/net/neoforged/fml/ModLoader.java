// Stand-in for the NeoForge 21.1 mod loader: builds the mod bus, constructs the @Mod class, then
// posts the registry and capability events as the game does at start-up. Its main is the start.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE);

    private ModLoader() {}

    public static Object load(Class<?> modClass, Path gameDir) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value(), gameDir);
        Object mod = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        // Only these three registries get a RegisterEvent, where the game posts one for every
        // registry.
        for (Registry<?> registry : REGISTRIES) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        return mod;
    }

    /** Arguments: the mod class, then the game directory (default run). */
    public static void main(String[] args) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(args[0]);
        load(modClass, Path.of(args.length > 1 ? args[1] : "run"));
        String modId = modClass.getAnnotation(Mod.class).value();
        String[] kinds = {"block", "item", "block_entity_type"};
        for (int i = 0; i < kinds.length; i++) {
            for (Object id : REGISTRIES.get(i).keySet()) {
                if (id.toString().startsWith(modId + ":")) System.out.println(kinds[i] + " " + id);
            }
        }
    }
}
