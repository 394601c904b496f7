/*
 * Server-side handling of the spit request, which carries no payload, so encode and decode write
 * and read nothing. The Spit map holds saved NBT records per player UUID and is used as a stack,
 * so the newest record comes out first. When the spit config is on, handle pops one record on the
 * server thread and applies its matching config entries by taking experience and removing effects.
 * It then returns the entity to the world or gives the item back, takes away the food value and
 * notifies the client. decreaseExp removes experience points across level boundaries.
 */
package com.SolleDex;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class SpitPacketHandler {
    public static SpitPacketHandler decode(PacketBuffer buffer){
        return new SpitPacketHandler();
    }
    public static void encode(SpitPacketHandler msg, PacketBuffer buffer){}
    /**
     * Treats field_71067_cb as a total, field_71068_ca as a level count and field_71106_cc as a
     * fraction of func_71050_bK. Example: fraction 0.5 of 10 holds 5 points, so exp 12 uses those
     * 5, sets the fraction to 1, drops one level and leaves 7. If func_71050_bK still returns 10,
     * the loop is skipped and the fraction ends at 1 - 0.7 = 0.3.
     */
    public static void decreaseExp(PlayerEntity player,float exp) {
        // When the total would reach zero or less, all three fields are zeroed instead of being
        // walked down.
        if(player.field_71067_cb-exp<=0){
            player.field_71068_ca=0;
            player.field_71106_cc=0;
            player.field_71067_cb=0;
            return;
        }
        player.field_71067_cb -= exp;
        if(player.field_71106_cc*player.func_71050_bK()<exp){
            exp -= player.field_71106_cc*player.func_71050_bK();
            player.field_71106_cc=1;player.field_71068_ca--;
        }
        // Whole levels are removed while one costs less than what remains, with func_71050_bK
        // called again after each decrement.
        while(player.func_71050_bK()<exp){
            exp -= player.func_71050_bK();
            player.field_71068_ca--;
        }
        player.field_71106_cc-=exp/player.func_71050_bK();
    }
    /**
     * Each list is used as a stack with its last entry popped on spit; within this handler it is
     * only touched inside the queued work.
     */
    public static HashMap<UUID, List<CompoundNBT>> Spit = new HashMap<>();
    public static void handle(SpitPacketHandler msg, Supplier<NetworkEvent.Context> ctx){
        // With spit disabled the packet is marked handled and nothing else runs.
        if(!SolleDexConfig.spit.get()) {
            ctx.get().setPacketHandled(true);
            return;
        }
        // Sender and world are read on the network thread, and the lambda captures them for later.
        ServerPlayerEntity player = ctx.get().getSender();
        UUID uuid = player.func_110124_au();
        ServerWorld serverworld = player.func_71121_q();
        ctx.get().enqueueWork(() -> {
            // Needs a non-empty list for this player and at least 1 in either of the two
            // func_71024_bL values; otherwise the request is dropped without any reply.
            if(Spit.containsKey(uuid)&&Spit.get(uuid).size()>=1&&(player.func_71024_bL().func_75116_a()>=1||player.func_71024_bL().func_75115_e()>=1)) {
                // Pops the newest record by reading the last index and then removing it.
                CompoundNBT spit = Spit.get(uuid).get(Spit.get(uuid).size()-1);
                Spit.get(uuid).remove(Spit.get(uuid).size()-1);
                SolleDex.EatType Type = SolleDex.EatType.valueOf(spit.func_74779_i("EatenType"));
                int FoodLevel = spit.func_74762_e("EatenFoodLevel");
                // For a falling block, matching uses the Name inside its BlockState tag instead of
                // the entity id.
                String entityId = spit.func_74779_i("id");
                if(entityId.equals("minecraft:falling_block"))//方块的准确id
                    entityId = spit.func_74775_l("BlockState").func_74779_i("Name");
                // Each entry is split on commas into pattern, action and argument, and every entry
                // matching the type and id runs. For example, "p,GiveExp,4" removes 5 points.
                for (String s : SolleDexConfig.EatEffectSetList.get()) {
                    String[] s1 = s.split(",");
                    if(EatenPacketHandler.MatchResourceLocation(Type,new ResourceLocation(entityId),s1[0])){
                        switch (s1[1]){
                            case "GiveExp":
                                decreaseExp(player, Integer.parseInt(s1[2])+1);
                                serverworld.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 0.2F, ((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                                break;
                            // These three actions are recognised but do nothing on spit.
                            case "ClearAllEffect":
                                break;
                            case "SpawnEntity":
                                break;
                            case "Dropped":
                                break;
                            default:
                                // Any other action is read as an effect id, and that effect is
                                // removed if the player has it.
                                if(player.func_70644_a(ForgeRegistries.POTIONS.getValue(new ResourceLocation(s1[1])))) player.func_195063_d(ForgeRegistries.POTIONS.getValue(new ResourceLocation(s1[1])));
                                break;
                        }
                    }
                }
                // A record flagged EatenSpawn becomes an entity again at the player's position and
                // angles, with the func_70040_Z vector as its motion, and is added to the world.
                if(spit.func_74767_n("EatenSpawn")){
                    Entity entity = EntityType.func_220335_a(
                            spit, serverworld, (created) -> {
                                created.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.field_70177_z, player.field_70125_A);
                                created.func_70024_g(player.func_70040_Z().field_72450_a, player.func_70040_Z().field_72448_b, player.func_70040_Z().field_72449_c);
                                return created;
                            });
                    serverworld.func_217470_d(entity);
                }else{
                    // Otherwise the record is an item stack. Food items remove each of their food
                    // effects from the player, and other stacks passing func_77962_s remove their
                    // potion effects. The stack then goes to func_71019_a.
                    ItemStack item = ItemStack.func_199557_a(spit);
                    if(item.func_77973_b().func_219971_r()){
                        item.func_77973_b().func_219967_s().func_221464_f().forEach((effect)->{
                            if(player.func_70644_a(effect.getFirst().func_188419_a()))
                                player.func_195063_d(effect.getFirst().func_188419_a());
                        });
                    }else if(item.func_77962_s()) {
                        for (EffectInstance PotionEffect: PotionUtils.func_185189_a(item)){
                            if(player.func_70644_a(PotionEffect.func_188419_a()))
                                player.func_195063_d(PotionEffect.func_188419_a());
                        }
                    }
                    player.func_71019_a(item,false);
                }
                // Passes the saved FoodLevel negated, with 1.0 as the float argument.
                player.func_71024_bL().func_75122_a(-FoodLevel,1.0F);
                EatenPacketHandler.SendClient(true,false,0,player);
                serverworld.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_191255_dF, SoundCategory.PLAYERS, 1.0F, 1.0F + (serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.2F);
            }
        });
        // As in the early return, the packet is marked handled right away, before the queued work
        // runs.
        ctx.get().setPacketHandled(true);
    }
}
