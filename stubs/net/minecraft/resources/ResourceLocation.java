// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.resources;

import java.util.Objects;

public class ResourceLocation {
    private final String Namespace;
    private final String Path;

    /**
     * No character check, unlike Minecraft, which throws on invalid ids.
     */
    public ResourceLocation(String Namespace, String Path) {
        this.Namespace = Namespace;
        this.Path = Path;
    }

    /** "namespace:path"; without a colon the namespace is minecraft. */
    public ResourceLocation(String Id) {
        this(Id.contains(":") ? Id.substring(0, Id.indexOf(':')) : "minecraft", Id.substring(Id.indexOf(':') + 1));
    }

    public String getNamespace() {
        return Namespace;
    }

    public String getPath() {
        return Path;
    }

    @Override
    public String toString() {
        return Namespace + ":" + Path;
    }

    @Override
    public boolean equals(Object Other) {
        return Other instanceof ResourceLocation Location && Namespace.equals(Location.Namespace) && Path.equals(Location.Path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Namespace, Path);
    }
}
