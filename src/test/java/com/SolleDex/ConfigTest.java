/*
 * Writes a common config into a temporary game directory, reloads it through
 * ExampleHost.LoadConfig and checks that the values reach the mod. The flags and the list land in
 * WildlyConfig, and the multiplier is read from ConsumeSpeedMultiple into ConsumeMultiple. The
 * Eaten entry lands in CustomEaten and EatenManager.
 */
package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.SolleDex.Base.CustomEaten;
import com.SolleDex.Base.EatenType;
import com.SolleDex.Manager.EatenManager;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest extends WorldFixture {
    @Test
    void ValuesInTheConfigFileReachTheMod(@TempDir Path GameDir) throws Exception {
        Files.createDirectories(GameDir.resolve("config"));
        Files.writeString(GameDir.resolve("config/solledex-common.toml"), String.join("\n",
                "Item = false",
                "EatenListMode = true",
                "ConsumeSpeedMultiple = 2.5",
                "EatenList = [\"minecraft:apple\"]",
                "Eaten = [\"minecraft:stone,3,4,5\"]"));
        ExampleHost.LoadConfig(GameDir);
        assertFalse(WildlyConfig.Item);
        assertEquals(2.5F, WildlyConfig.ConsumeMultiple);
        assertEquals(List.of("minecraft:apple"), WildlyConfig.EatenList);
        ResourceLocation Stone = new ResourceLocation("minecraft:stone");
        // From the entry minecraft:stone,3,4,5, the 4 comes back as the food level and the 3 as
        // the bites stone needs as a block.
        assertEquals(4, CustomEaten.Get(Stone).GetFoodLevel());
        assertEquals(3, EatenManager.GetRequireConsume(EatenType.Block, Host.World, Stone, Item.m_41393_(Items.STONE)));
    }
}
