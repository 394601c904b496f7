/*
 * Mod entry point. It declares two items and a creative tab through deferred registers and
 * attaches them to the mod event bus in the constructor. It also registers this object and a
 * KeyModule on the Forge bus, the common config, and five message types on one network channel. On
 * the client, setup adds a ClientAnimation instance to the Forge bus.
 */
package com.SolleDex;

import com.SolleDex.Client.ClientAnimation;
import com.SolleDex.Packet.ClientEatenPacket;
import com.SolleDex.Packet.EatenPacket;
import com.SolleDex.Packet.FinishEatenPacket;
import com.SolleDex.Packet.ParticlePacket;
import com.SolleDex.Packet.SpitPacket;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("solledex")
public class SolleDex {
    /**
     * Namespace for the item and tab registries and name of the network channel.
     */
    public static final String MODID = "solledex";
    public static final String ModName = "Wildly Eat";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    public static final RegistryObject<Item> LogoItem = ITEMS.register("logo", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> KnifeItem = ITEMS.register("knife", () -> new Item(new Item.Properties().m_41503_(300)));
    /**
     * Registered as "solledex_tab". Its icon and entry suppliers call get() on the items, so they
     * can run only after item registration.
     */
    public static final RegistryObject<CreativeModeTab> ModTab = CREATIVE_MODE_TABS.register(MODID + "_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237113_(ModName))
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> LogoItem.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // Tab contents in display order: logo, then knife.
                output.m_246326_(LogoItem.get());
                output.m_246326_(KnifeItem.get());
            }).m_257652_());
    /**
     * One channel for every message type. Types are added in the constructor.
     */
    public static final SimpleChannel Network = ChannelBuilder.named(MODID).simpleChannel();
    public SolleDex() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Deferred registers must be attached to the mod bus during construction, or their entries
        // are never created.
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new KeyModule());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WildlyConfig.SPEC);
        // Each message type needs an encoder, decoder and handler, and consumerMainThread runs the
        // handler on the main thread. Ids follow registration order, so both sides must register
        // these in the same order.
        Network.messageBuilder(ParticlePacket.class).encoder(ParticlePacket::encode).decoder(ParticlePacket::decode).consumerMainThread(ParticlePacket::handle).add();

        Network.messageBuilder(EatenPacket.class).encoder(EatenPacket::encode).decoder(EatenPacket::decode).consumerMainThread(EatenPacket::handle).add();
        Network.messageBuilder(SpitPacket.class).encoder(SpitPacket::encode).decoder(SpitPacket::decode).consumerMainThread(SpitPacket::handle).add();

        Network.messageBuilder(ClientEatenPacket.class).encoder(ClientEatenPacket::encode).decoder(ClientEatenPacket::decode).consumerMainThread(ClientEatenPacket::handle).add();
        Network.messageBuilder(FinishEatenPacket.class).encoder(FinishEatenPacket::encode).decoder(FinishEatenPacket::decode).consumerMainThread(FinishEatenPacket::handle).add();
    }

    /**
     * Registered on the Forge bus in the constructor, but does nothing on server start.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * Client-only subscriber on the mod bus.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // renderItem is an instance method, so an instance must be registered on the Forge bus
            // here for hand-render events to reach it.
            MinecraftForge.EVENT_BUS.register(new ClientAnimation());
        }
    }
}
