// Stand-in for CC: Tweaked's IPeripheral: a block's face that computers attach to by type.
package dan200.computercraft.api.peripheral;

import org.jetbrains.annotations.Nullable;

public interface IPeripheral {
    String getType();

    boolean equals(@Nullable IPeripheral other);
}
