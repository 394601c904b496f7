package com.SolleDex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.SolleDex.Base.EatDate;
import com.SolleDex.Base.EatenType;
import com.SolleDex.Manager.SpitManager;
import com.SolleDex.Packet.EatenPacket;

import host.ExampleHost;

import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * The mod loaded once by the example host, and a new world for each test whose random source
 * always gives 0, so every configured chance fires. Config and the mod's records start afresh.
 */
abstract class WorldFixture {
    static final Path NoConfig = Path.of("target", "no-config");
    ExampleHost Host;

    @BeforeAll
    static void LoadMod() throws Exception {
        // Runs once per test class; each test only reloads config.
        ExampleHost.LoadMod(NoConfig);
    }

    @BeforeEach
    void NewWorld() throws Exception {
        // Reading from a folder with no config restores the defaults after a test changed
        // WildlyConfig fields.
        ExampleHost.LoadConfig(NoConfig);
        EatDate.SavedData.clear();
        SpitManager.Saved.clear();
        // The renderer belongs to the one Minecraft instance, which outlives each world, so its
        // drawings are cleared by hand.
        Minecraft.m_91087_().m_91291_().Drawn.clear();
        Host = new ExampleHost(() -> 0F);
        Host.Hold("eat.key", false);
        Host.Hold("spit.key", false);
        // Below 20, since a full player is refused a bite unless hunger is ignored.
        Host.Player.m_36324_().setFoodLevel(6);
    }

    /** Sends one bite as the client does, then waits out the bite cooldown. */
    void Bite(EatenType Type, int Id, BlockPos Pos) throws InterruptedException {
        SolleDex.Network.send(new EatenPacket(Type, Id, Pos), PacketDistributor.SERVER.noArg());
        Thread.sleep(160);
    }

    /** Bites until Done; the number of bites it took. */
    int BiteUntil(EatenType Type, int Id, BlockPos Pos, BooleanSupplier Done) throws InterruptedException {
        int Bites = 0;
        while (!Done.getAsBoolean()) {
            // Fails after 100 bites rather than looping forever.
            assertTrue(++Bites <= 100, "still not eaten after 100 bites");
            Bite(Type, Id, Pos);
        }
        return Bites;
    }

    String LastEaten() {
        return EatDate.GetEatenData(Host.Player.m_6302_()).GetLast();
    }

    /** The stacks lying in the world, oldest first, as "count id". */
    List<String> Dropped() {
        // Sorted by entity id, so the oldest stack comes first.
        return Host.World.getAllEntities().stream().filter(ItemEntity.class::isInstance).sorted(Comparator.comparingInt(Entity::m_19879_))
                .map(Found -> ((ItemEntity) Found).getItem()).map(Stack -> Stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(Stack.m_41720_())).toList();
    }

    /** What the player's spit record holds, oldest first. */
    List<String> Recorded() {
        // A player with no record gives an empty list.
        return SpitManager.Saved.getOrDefault(Host.Player.m_6302_(), List.of()).stream().map(Saved -> Saved.GetResourceLocation().toString()).toList();
    }
}
