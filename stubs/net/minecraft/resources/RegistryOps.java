// Stand-in for Minecraft's RegistryOps.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;
import net.minecraft.core.RegistryAccess;

public class RegistryOps<T> implements DynamicOps<T> {
    public static <T> RegistryOps<T> m_255058_(DynamicOps<T> ops, RegistryAccess registries) {
        // Ignores both arguments, unlike Minecraft, which wraps ops.
        return new RegistryOps<>();
    }
}
