/*
 * Declares a single per-tick hook, implemented by BioreactorBlockEntity.
 */
package site.zalmeto.viny_addon;

public interface ITickingBlockEntity {
    void tick();
}
