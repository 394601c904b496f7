// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;

/**
 * The data-pack registries: damage types are the vanilla lightning bolt plus every
 * data/&lt;namespace&gt;/damage_type/&lt;name&gt;.json found in a classpath folder.
 */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> Registered = new HashMap<>();

    public RegistryAccess() {
        Map<ResourceKey<DamageType>, DamageType> DamageTypes = new HashMap<>();
        DamageTypes.put(DamageSources.LIGHTNING_BOLT, new DamageType("lightningBolt", 0.1F));
        try {
            for (URL Root : Collections.list(RegistryAccess.class.getClassLoader().getResources("data"))) {
                if (!Root.getProtocol().equals("file")) continue;
                Path Data = Path.of(Root.toURI());
                try (Stream<Path> Found = Files.walk(Data)) {
                    for (Path File : Found.filter(P -> P.toString().endsWith(".json")).toList()) {
                        String[] Parts = Data.relativize(File).toString().replace('\\', '/').split("/");
                        if (Parts.length != 3 || !Parts[1].equals("damage_type")) continue;
                        DamageTypes.put(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(Parts[0], Parts[2].replace(".json", ""))), Read(File));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the data packs", e);
        }
        // Only damage types are registered, so m_175515_ throws for any other registry key, unlike
        // the game, whose registry access also holds dimensions, biomes and the other data-pack
        // registries.
        Registered.put(Registries.f_268580_, new Registry<>(DamageTypes));
    }

    private static DamageType Read(Path File) throws IOException {
        try (Reader Text = Files.newBufferedReader(File)) {
            JsonObject Json = JsonParser.parseReader(Text).getAsJsonObject();
            return new DamageType(Json.get("message_id").getAsString(), Json.get("exhaustion").getAsFloat());
        }
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> Key) {
        Registry<?> Found = Registered.get(Key);
        if (Found == null) throw new IllegalStateException("Missing registry: " + Key);
        return (Registry<E>) Found;
    }
}
