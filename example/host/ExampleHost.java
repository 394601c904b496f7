// The host's part, played by a short example: it loads the mod as Forge would, builds a small
// world on the stand-in in stubs/, and runs client ticks at 20 a second. Nothing of the mod is here.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Holds one small world for the mod to act in. The mod itself is loaded into static state by
 * LoadMod, which must run before any instance is built, so the ServerStartingEvent posted at the
 * end of the constructor reaches the mod's handlers.
 */
public class ExampleHost {
    /**
     * Set once from the first entry of mods.toml. While it is non-null, LoadMod returns at once.
     * LoadConfig builds its file names from it, so LoadConfig must come after LoadMod.
     */
    private static String ModId;
    /**
     * Created at field initialisation, before the constructor body runs, so it already exists when
     * the level is built from it.
     */
    public final MinecraftServer Server = new MinecraftServer();
    public final ServerLevel World;
    public final ServerPlayer Player;
    public final ClientLevel ClientWorld;
    public final LocalPlayer ClientPlayer;
    /**
     * The stone sits at z 2, between the vectors given to the player (z 0.5) and the pig (z 3.5),
     * all at height 64.
     */
    public final BlockPos StonePos = new BlockPos(0, 64, 2);
    public final Mob Pig;

    /**
     * Loads the mod once, as Forge does on a client: finds it by META-INF/mods.toml, constructs
     * its @Mod class, registers every @Mod.EventBusSubscriber class on its bus, fires
     * registration, reads the configs from GameDir/config, then registers keys and sets up the
     * client.
     */
    public static synchronized void LoadMod(Path GameDir) throws Exception {
        // Together with synchronized, this makes loading happen once per JVM however many tests
        // call it. A later call with another GameDir does not reread configs; LoadConfig does
        // that.
        if (ModId != null) return;
        // Runs before any mod class is loaded or any event is posted, so the game's static setup
        // is in place first.
        Bootstrap.bootStrap();
        ClassLoader Loader = ExampleHost.class.getClassLoader();
        // The resource sits at Root/META-INF/mods.toml, so two getParent calls climb from the file
        // to the class-path root. Path.of on the URI needs that root to be a directory on disk,
        // and a missing resource fails here in toURI.
        Path Root = Path.of(Loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        if (!Files.exists(Root.resolve("pack.mcmeta"))) throw new IllegalStateException("The mod has no pack.mcmeta");
        try (Reader Text = Files.newBufferedReader(Root.resolve("META-INF/mods.toml"))) {
            // The mods key holds an array of tables, and only the first entry's modId is used.
            List<Config> Mods = new TomlParser().parse(Text).get("mods");
            ModId = Mods.get(0).get("modId");
        }
        List<Class<?>> Classes;
        // Every .class file under Root is loaded, in the order the walk finds them. toList drains
        // the stream before try-with-resources closes the directory walk.
        try (Stream<Path> Found = Files.walk(Root)) {
            Classes = Found.filter(File -> File.toString().endsWith(".class")).<Class<?>>map(File -> Load(Root, File, Loader)).toList();
        }
        // If several classes carry @Mod with this id, the first in walk order wins.
        Class<?> ModClass = Classes.stream().filter(Found -> Found.isAnnotationPresent(Mod.class) && Found.getAnnotation(Mod.class).value().equals(ModId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class for " + ModId));
        // Needs a public no-argument constructor. It runs before subscribers are registered and
        // before RegisterEvent is posted, so whatever it sets up on the mod bus is in place for
        // every later event.
        ModClass.getConstructor().newInstance();
        for (Class<?> Found : Classes) {
            Mod.EventBusSubscriber Subscriber = Found.getAnnotation(Mod.EventBusSubscriber.class);
            // Only classes whose subscriber annotation lists the CLIENT side are registered, each
            // on the bus its annotation names.
            if (Subscriber != null && Arrays.asList(Subscriber.value()).contains(Dist.CLIENT)) Subscriber.bus().bus().get().register(Found);
        }
        IEventBus ModBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBus.post(new RegisterEvent());
        // Configs are read between registration and key mappings, so the key and client-setup
        // handlers already see the loaded values.
        LoadConfig(GameDir);
        ModBus.post(new RegisterKeyMappingsEvent());
        ModBus.post(new FMLClientSetupEvent());
    }

    private static Class<?> Load(Path Root, Path File, ClassLoader Loader) {
        // Turns a file path into a class name. For example, Root/com/SolleDex/KeyModule.class
        // becomes com/SolleDex/KeyModule.class, then com.SolleDex.KeyModule.class, and the
        // anchored regex strips only the trailing .class. Nested classes keep their $, as forName
        // expects.
        String Name = Root.relativize(File).toString().replace(File.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
        try {
            // initialize is false, so static initialisers run when the class is first used, not
            // merely because the walk found it.
            return Class.forName(Name, false, Loader);
        } catch (ClassNotFoundException e) {
            // Unchecked so it can leave the stream lambda that calls Load.
            throw new IllegalStateException(e);
        }
    }

    /** Reads GameDir/config/<modid>-<type>.toml into each registered spec (defaults without the file), then tells the mod. */
    public static void LoadConfig(Path GameDir) throws Exception {
        for (ModConfig Registered : ModLoadingContext.get().getConfigs()) {
            // For example, a COMMON spec of the mod with id solledex reads
            // config/solledex-common.toml, the file ConfigTest writes.
            Path File = GameDir.resolve("config").resolve(ModId + "-" + Registered.getType().extension() + ".toml");
            // An empty config stands in when the file is missing, so the spec falls back to its
            // defaults.
            Config Read = Config.inMemory();
            if (Files.exists(File)) {
                try (Reader Text = Files.newBufferedReader(File)) {
                    Read = new TomlParser().parse(Text);
                }
            }
            Registered.getSpec().setConfig(Read);
            // Posted once per config, right after that config is set. With several configs, the
            // first event fires before the later ones are filled.
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent());
        }
    }

    /** A server level with one player who is also the client's player, a stone block and a pig in front. */
    public ExampleHost(RandomSource Random) {
        World = new ServerLevel(Server, Level.OVERWORLD, Random);
        Player = new ServerPlayer(World, "Steve");
        Player.m_146884_(new Vec3(0.5, 64, 0.5));
        World.m_7967_(Player);
        World.setBlock(StonePos, Blocks.STONE.m_49966_());
        Pig = EntityType.PIG.m_20615_(World);
        Pig.m_146884_(new Vec3(0.5, 64, 3.5));
        World.m_7967_(Pig);
        // The client level and player wrap the server ones, so what the client reads, such as the
        // held stack Report prints, follows the server state.
        ClientWorld = new ClientLevel(World);
        ClientPlayer = new LocalPlayer(ClientWorld, Player);
        // The client singleton is shared by all hosts. Building a second host repoints it, and
        // ticks then act on the newest world only.
        Minecraft Client = Minecraft.m_91087_();
        Client.setSingleplayerServer(Server);
        Client.f_91074_ = ClientPlayer;
        Client.f_91073_ = ClientWorld;
        // Starts with a miss, so nothing counts as aimed until a test calls Aim.
        Aim(BlockHitResult.miss(StonePos));
        // Posted last, once the level, player and pig exist, so server handlers can use them.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(Server));
    }

    public void Aim(HitResult Target) {
        // The target stays set across ticks until the next Aim.
        Minecraft.m_91087_().f_91077_ = Target;
    }

    public void Hold(String Key, boolean Down) {
        // Key is the mapping's name in KeyMapping.ALL, such as eat.key. The key stays down until
        // Hold is called again with false.
        KeyMapping.ALL.get(Key).setDown(Down);
    }

    /** One client tick and one frame; true when the mod took over drawing the hand. */
    public boolean Tick() {
        // The tick comes first, so the render in the same call sees what that tick changed.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        // Forge's post returns true when a handler cancelled the event, which is how a drawn hand
        // is reported.
        return MinecraftForge.EVENT_BUS.post(new RenderHandEvent(new PoseStack(), new MultiBufferSource() { }, 15728880, 0.5F));
    }

    /** Ticks at the host's pace of 20 a second until Done, at most MaxTicks; the number of frames the mod drew the hand. */
    public int RunUntil(BooleanSupplier Done, int MaxTicks) throws InterruptedException {
        int Drawn = 0;
        // Done is checked before every tick, so a condition that already holds runs no tick and
        // returns 0. The cap bounds the wait: 400 ticks at 50 ms is about 20 seconds.
        for (int Ticks = 0; Ticks < MaxTicks && !Done.getAsBoolean(); Ticks++) {
            if (Tick()) Drawn++;
            // Real time matters because bites are paced by elapsed time as well as by ticks;
            // RulesTest and KeyModuleTest sleep 160 ms between accepted bites.
            Thread.sleep(50);
        }
        return Drawn;
    }

    public static void main(String[] Args) throws Exception {
        // Uses the working directory as the game directory, so configs come from ./config.
        LoadMod(Path.of("."));
        ExampleHost Host = new ExampleHost(RandomSource.create());
        // Starts at food level 6 so the meals have room to raise it.
        Host.Player.m_36324_().setFoodLevel(6);
        Report(Host, "Start");
        // The eat key stays held through all four meals and is released only before spitting.
        Host.Hold("eat.key", true);
        Host.Player.setItemInHand(new ItemStack(Items.DIAMOND));
        // Each stage runs until its condition holds or its cap is reached (400 ticks, or 800 for
        // the pig), then moves on even if the meal is unfinished.
        int Drawn = Host.RunUntil(() -> Host.Player.m_21205_().m_41619_(), 400);
        Report(Host, "Ate the held diamond; the eating animation drew it in " + Drawn + " frames");
        Host.Player.setItemInHand(new ItemStack(Items.APPLE, 2));
        Host.RunUntil(() -> Host.Player.m_21205_().getCount() < 2, 400);
        Report(Host, "Ate one of two held apples");
        // An empty hand lets the held key fall through to the aimed stone, since KeyModuleTest
        // shows the held item is bitten first.
        Host.Player.setItemInHand(ItemStack.EMPTY);
        Host.Aim(new BlockHitResult(Host.StonePos));
        Host.RunUntil(() -> Host.World.m_8055_(Host.StonePos).m_60795_(), 400);
        Report(Host, "Ate the stone block in front");
        // With the stone gone and the hand empty, the pig is the next thing bitten.
        Host.Aim(new EntityHitResult(Host.Pig));
        Host.RunUntil(Host.Pig::isRemoved, 800);
        Report(Host, "Ate the pig in front");
        Host.Hold("eat.key", false);
        Host.Hold("spit.key", true);
        // A single tick with the spit key down is enough for one spit.
        Host.Tick();
        Host.Hold("spit.key", false);
        Report(Host, "Spat the last meal");
    }

    private static void Report(ExampleHost Host, String Step) {
        System.out.println("== " + Step);
        System.out.println("  food " + Host.Player.m_36324_().getFoodLevel() + ", saturation " + Host.Player.m_36324_().getSaturationLevel()
                + ", experience " + Host.Player.totalExperience);
        System.out.println("  effects " + Host.Player.getActiveEffects().stream().map(Effect -> ForgeRegistries.MOB_EFFECTS.getKey(Effect.m_19544_()) + " " + Effect.m_19557_()).toList());
        System.out.println("  in hand (as the client sees it) " + Describe(Host.ClientPlayer.m_21205_()));
        System.out.println("  block at " + Host.StonePos + ": " + (Host.World.m_8055_(Host.StonePos).m_60795_() ? "air" : "stone"));
        // Every entity other than the player is listed. Anything that is neither an item nor the
        // original pig is taken to be a spat-out creature.
        for (Entity Found : Host.World.getAllEntities()) {
            if (Found instanceof ItemEntity Dropped) System.out.println("  lying in the world: " + Describe(Dropped.getItem()));
            else if (Found != Host.Player) System.out.println("  in the world: " + ForgeRegistries.ENTITY_TYPES.getKey(Found.m_6095_()) + (Found == Host.Pig ? " (the first pig)" : " (spat out)"));
        }
        // Particles are never cleared here, so the count grows over the whole run.
        System.out.println("  particles added on the client so far: " + Host.ClientWorld.Particles.size());
    }

    private static String Describe(ItemStack Stack) {
        // Gives count, registry name and the tag if the stack has one, for example 2
        // minecraft:apple.
        return Stack.m_41619_() ? "nothing" : Stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(Stack.m_41720_()) + (Stack.getTag() == null ? "" : " " + Stack.getTag());
    }
}
