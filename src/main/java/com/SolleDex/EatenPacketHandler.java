/*
 * Handles a server-bound message naming what a player is biting: an item id, a block id, an entity
 * id and a block position. decode and encode move those four values in a fixed order. handle
 * queues its work on the server thread. It checks the target, the cooldown, the white and black
 * lists and whether the player may eat. It then counts bites in the per-player Eat map until
 * GetEatenTime is reached, and on the final bite consumes the target, grants food, queues spit
 * data through PutSpitList and runs configured effects. SendClient reports each step to the eater
 * or to nearby players.
 */
package com.SolleDex;

import com.SolleDex.SolleDex.EatType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class EatenPacketHandler
{
	public EatenPacketHandler() {}
	/**
	 * Zero means the field is unset, and GetType picks the first non-zero field whose config
	 * switch is on.
	 */
	public int item, block, entity;
	/**
	 * Starts at the origin, so a message built with the empty constructor still has a position to
	 * encode.
	 */
	public BlockPos blockpos = new BlockPos(0,0,0);

	public EatenPacketHandler(int item, int block, int entity, BlockPos blockpos)
	{
		this.item = item;
		this.block = block;
		this.entity = entity;
		this.blockpos = blockpos;
	}

	public static EatenPacketHandler decode(PacketBuffer buf)
	{
		// The values are read in exactly the order encode writes them, and the two methods must
		// change together or every field after the change shifts.
		int item = buf.readInt();
		int block = buf.readInt();
		int entity = buf.readInt();
		BlockPos blockpos = buf.func_179259_c();
		return new EatenPacketHandler(item, block, entity, blockpos);
	}
	public static void encode(EatenPacketHandler msg, PacketBuffer buf)
	{
		buf.writeInt(msg.item);
		buf.writeInt(msg.block);
		buf.writeInt(msg.entity);
		buf.func_179255_a(msg.blockpos);
	}

	public EatType GetType()
	{
		// The order of precedence is item, then entity, then block. For example, item=0,
		// entity=42, block=5 with entities disabled in config gives EatType.block.
		if (item != 0 && SolleDexConfig.item.get()) return EatType.item;
		if (entity != 0 && SolleDexConfig.entity.get()) return EatType.entity;
		if (block != 0 && SolleDexConfig.block.get()) return EatType.block;
		return EatType.None;
	}

	/**
	 * With Entity true, an entity target yields its entity id for world lookups. With false (as at
	 * the spawn SendClient in handle) it yields the numeric id of a fixed item, so the client
	 * always gets an item id. A None type yields another fixed item's id.
	 */
	public int GetId(boolean Entity)
	{
		switch (GetType())
		{
			case item:
				return item;
			case block:
				return block;
			case entity:
				if (Entity) return entity;
				return Item.func_150891_b(Items.field_151147_al);
			default:
				return Item.func_150891_b(Items.field_221582_j);
		}
	}

	/***
	 * Get the time required
	 **/
	static int GetEatenTime(EatType type, ServerWorld world, int id)
	{
		// The base is 5 bites, scaled by the target. For an item or block, the harvest level is
		// clamped to 1..5, so level 3 gives 15 and level 0 gives 5. Dragon parts take a flat 50. A
		// living entity's func_110138_aP value is halved and clamped to 1..5, so 4 gives 10 and 30
		// gives 25.
		int NeedTime = 5;
		switch (type)
		{
			case item:
			case block:
				// Item and block ids are both item registry ids, so a block is found through its
				// item.
				Block block = Block.func_149634_a(Item.func_150899_d(id));
				NeedTime = NeedTime*MathHelper.func_76125_a(block.getHarvestLevel(block.func_176223_P()),1,5);
				break;
			case entity:
				if (world.func_73045_a(id) instanceof EnderDragonPartEntity)
				{
					NeedTime = 50;
					break;
				}
				if (world.func_73045_a(id) instanceof LivingEntity)
				{
					LivingEntity entity = (LivingEntity) world.func_73045_a(id);
					NeedTime = (int) (NeedTime*MathHelper.func_76131_a(entity.func_110138_aP()/2f,1,5));
				}
				break;
			default:
				break;
		}

		// Each EatSetList entry reads "pattern,bites,food,saturation". The first entry whose
		// pattern matches returns its bite count as is, without the multiplier below.
		for (String Set : SolleDexConfig.EatSetList.get())
		{
			String[] Sets = Set.split(",");

			if (GetResourceLocation(type, id, world, Sets[0]))
			{
				return Integer.parseInt(Sets[1]);
			}
		}

		// The multiplier applies only when no entry matched. The product is truncated, so 15 bites
		// times 1.5 gives 22.
		return (int) (NeedTime*SolleDexConfig.ConsumeCountMultiple.get());
	}

	/**
	 * Get the resource name
	 **/
	static ResourceLocation GetResourceLocation(EatType type, int id, ServerWorld world)
	{
		// Builds the name that the config lists match against.
		switch (type)
		{
			case item:
			case block:
				// Blocks share this branch because handle checks a block target by its item id.
				return Item.func_150899_d(id).getRegistryName();
			case entity:
				if (world.func_73045_a(id) instanceof EnderDragonPartEntity)
				{
					// A dragon part is named after the LivingEntity held in its field_213852_b, so
					// config entries written for the whole dragon also match its parts.
					return ((EnderDragonPartEntity) world.func_73045_a(id)).field_213852_b.func_200600_R().getRegistryName();
				}
				if (world.func_73045_a(id) instanceof LivingEntity || world.func_73045_a(id) instanceof Entity)
				{
					return world.func_73045_a(id).func_200600_R().getRegistryName();
				}
				// Reached when the id no longer resolves to an entity, for instance after it was
				// removed.
				return new ResourceLocation("minecraft","unknown");
			default:
				// A None type is named after the same fixed item that GetId returns for None.
				return Items.field_221582_j.getRegistryName();
		}
	}

	/**
	 * Convert to the resource name and match the resource name
	 **/
	static Boolean GetResourceLocation(EatType type, int id, ServerWorld world, String path)
	{
		return MatchResourceLocation(type, GetResourceLocation(type, id, world), path);
	}
	/**
	 * Match the resource name
	 **/
	static Boolean MatchResourceLocation(EatType type, ResourceLocation Resource, String path)
	{
		// A pattern can take three forms. A bare type word ("item", "entity", "block") matches
		// every target of that type. "namespace:type" matches every target of that type in that
		// namespace, so "minecraft:entity" matches any vanilla entity. Anything else must equal
		// the full "namespace:path" name.
		if ((path.equals("item")&&type==EatType.item)||(path.equals("entity")&&type==EatType.entity)||(path.equals("block")&&type==EatType.block)
		) return true;
		String[] paths = path.split(":");
		if (Resource.func_110624_b().equals(paths[0])&&
			((paths[1].equals("item")&&type==EatType.item)||
			(paths[1].equals("entity")&&type==EatType.entity)||
			(paths[1].equals("block")&&type==EatType.block))
		)return true;
		if (Resource.toString().equals(path))return true;
		return false;
	}

	public static void SendClient(boolean spawn, boolean Switch, int id, ServerPlayerEntity player)
	{
		// Packs the particle id and count, the two flags, and the player's position, two rotation
		// fields and func_70047_e into one client packet.
		ClientPacketHandler ClientPacket = new ClientPacketHandler(
				id,
				SolleDexConfig.ParticleCount.get(),
				spawn, Switch,
				player.func_226277_ct_(),
				player.func_226278_cu_(),
				player.func_226281_cx_(),
				player.field_70125_A,
				player.field_70177_z,
				player.func_70047_e()
		);
		// A spawn packet goes to every player within 8 blocks in the eater's dimension so they all
		// see the bite. Any other packet goes only to the eater.
		if (spawn)
		{
			SolleDex.Network.send(PacketDistributor.NEAR.with(
					PacketDistributor.TargetPoint.p(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 8, player.field_70170_p.func_234923_W_())
			), ClientPacket);
		}
		else SolleDex.Network.send(PacketDistributor.PLAYER.with(() -> player), ClientPacket);
	}

	/**
	 * Per-player bite state. EatTime counts bites on the current target. CoolDown is the epoch
	 * millisecond before which bites are ignored. DamageInterval counts bites since an entity was
	 * last hurt. LastEatenObject holds the name of the current target.
	 */
	static class EatDate { int EatTime = 0; Long CoolDown = 0L; int DamageInterval = 0; String LastEatenObject = "None"; }

	/**
	 * Keyed by player UUID, and read and written only inside the work handle queues on the server
	 * thread.
	 */
	public static HashMap<UUID, EatDate> Eat = new HashMap<>();

	public static void handle(EatenPacketHandler msg, Supplier<NetworkEvent.Context> ctx)
	{
		// All of it runs on the server thread: it reads the world, the food data and Eat.
		ctx.get().enqueueWork(() -> {
		ServerPlayerEntity player = ctx.get().getSender();
		ServerWorld serverworld = player.func_71121_q();

		EatType type = msg.GetType();
		int id = msg.GetId(true);
		BlockPos pos = msg.blockpos;
		// A fresh EatDate is only stored by the puts at the end of a bite. Once stored, the same
		// object is mutated in place, so resets below take effect for later messages.
		EatDate Date = Eat.getOrDefault(player.func_110124_au(), new EatDate());

		if (type == EatType.None)return;

		// Only the held item, and a block or entity within reach, is eaten
		if (type == EatType.item && id != Item.func_150891_b(player.func_184614_ca().func_77973_b())) return;
		// The squared distance from the player to the block centre must be within 36, which is 6
		// blocks. The block now at pos must also still be the block whose item id was sent, with
		// air used when the block has no item.
		if (type == EatType.block && (player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) > 36.0D
				|| id != Item.func_150891_b(Item.field_179220_a.getOrDefault(serverworld.func_180495_p(pos).func_177230_c(), Items.field_190931_a)))) return;
		// Only an existing entity can fail the reach test. A missing one passes here and is caught
		// at the null check in the final step.
		if (type == EatType.entity && serverworld.func_73045_a(id) != null && player.func_70068_e(serverworld.func_73045_a(id)) > 36.0D) return;

		// While the cooldown from the last finished meal runs, bites are dropped silently.
		if (System.currentTimeMillis() < Date.CoolDown) return;

		// With the white list on, a target must match at least one entry to be eaten.
		if (SolleDexConfig.EnableEatWhiteList.get())
		{
			Boolean White = false;
			for (String list : SolleDexConfig.EatWhiteList.get())
			{
				if (GetResourceLocation(type, id, serverworld, list))
				{
					White = true;
					break;
				}
			}

			if (!White)return;
		}

		// Any black list match rejects the target, even one that passed the white list.
		for (String list : SolleDexConfig.EatBlackList.get())
		{
			if (GetResourceLocation(type, id, serverworld, list))return;
		}

		// Bites proceed when AlwaysEdible is set or the player's food stats pass func_75121_c, and
		// are dropped otherwise.
		if (SolleDexConfig.AlwaysEdible.get() || player.func_71024_bL().func_75121_c())
		{
			// Moving to a different target resets the bite count and damage counter and tells the
			// client to stop its current bite display.
			if (!GetResourceLocation(type, id, serverworld, Date.LastEatenObject))
			{
				Date.EatTime = 0;
				Date.DamageInterval = 0;
				SendClient(false, false, 0, player);
			}
			Date.LastEatenObject = GetResourceLocation(type, id, serverworld).toString();
		}
		else return;

		// The bite itself runs as a further queued task, after all the checks above have passed.
		ctx.get().enqueueWork(() ->
		{
			// Each message adds one bite. Once the count reaches GetEatenTime, the next message
			// finishes the meal instead of adding a bite.
			if (Date.EatTime < GetEatenTime(type, serverworld, id))
			{
				if (type == EatType.item) SendClient(false, true, 0, player);

				// Damage the entity
				if (type == EatType.entity)
				{
					LivingEntity LiveEntity = null;

					if (serverworld.func_73045_a(id) instanceof LivingEntity)
					{
						// For entity targets id equals msg.entity, because GetId(true) returns the
						// entity id.
						LiveEntity = (LivingEntity) serverworld.func_73045_a(msg.entity);
					}
					else if (serverworld.func_73045_a(id) instanceof EnderDragonPartEntity)
					{
						LiveEntity = ((EnderDragonPartEntity) serverworld.func_73045_a(msg.entity)).field_213852_b;
					}

					if (LiveEntity != null)
					{
						// Entity Effect List
						for (String EffectList : SolleDexConfig.EatEntityEffectList.get())
						{
							// Each entry reads "potion,duration,amplifier", and only the first
							// effect of the named potion is applied, on every bite.
							String[] effect = EffectList.split(",");
							LiveEntity.func_195064_c(new EffectInstance(Potion.func_185168_a(effect[0]).func_185170_a().get(0).func_188419_a(), Integer.parseInt(effect[1]), Integer.parseInt(effect[2])));
						}

						// No damage is dealt once the target's func_110143_aJ value is 1 or less,
						// so biting alone does not finish it off.
						if (LiveEntity.func_110143_aJ() > 1)
						{
							// Damage lands when the counter reaches the interval, and the counter
							// then resets. With an interval of 3 the counter goes 0, 1, 2, 3, so
							// damage lands on every fourth bite. With 0 it lands on every bite.
							if (Date.DamageInterval >= SolleDexConfig.EntityDamageInterval.get())
							{
								Boolean NotPlayer = true;
								if (LiveEntity instanceof ServerPlayerEntity) NotPlayer = false;

								// Non-player targets are hurt only when entity damage is enabled.
								// Each hit adds one food point to the eater and rolls the target's
								// loot table. Every drop is queued as spit data with a food level
								// of 2.
								if (SolleDexConfig.EnableEntityDamage.get() && NotPlayer)
								{
									serverworld.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, ((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.2F + 1.0F));
									player.func_71024_bL().func_75122_a(1, 1.0F);
									LiveEntity.func_70097_a(new DamageSource("eat").func_76348_h().func_76359_i(), SolleDexConfig.EntityDamage.get());
									LootTable loottable = serverworld.func_73046_m().func_200249_aQ().func_186521_a(LiveEntity.func_213346_cF());
									LootContext.Builder builder = new LootContext.Builder(serverworld)
											.func_216023_a(serverworld.field_73012_v)
											.func_216015_a(LootParameters.field_216281_a, LiveEntity)
											.func_216015_a(LootParameters.field_237457_g_, player.func_213303_ch())
											.func_216015_a(LootParameters.field_216283_c, new DamageSource("eat"))
											.func_216021_b(LootParameters.field_216284_d, new DamageSource("eat").func_76346_g())
											.func_216021_b(LootParameters.field_216285_e, new DamageSource("eat").func_76364_f());
									LootContext context = builder.func_216022_a(LootParameterSets.field_216263_d);
									loottable.func_216113_a(context).forEach((lootstack) ->
									{
										PutSpitList(2, lootstack.func_77955_b(new CompoundNBT()), player.func_110124_au(), type);
									});
								}
								else if (!NotPlayer)
								{
									serverworld.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, ((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.2F + 1.0F));
									player.func_71024_bL().func_75122_a(1, 1.0F);
									LiveEntity.func_70097_a(new DamageSource("eat").func_76348_h().func_76359_i(), SolleDexConfig.EntityDamage.get());
									PutSpitList(2, new ItemStack(Items.field_151147_al).func_77955_b(new CompoundNBT()), player.func_110124_au(), type);
								}
								Date.DamageInterval = 0;
							}
							else Date.DamageInterval++;
						}
					}
				}

				// Shows the bite to nearby players. The Switch flag is set only for blocks, and
				// the id is always an item id.
				SendClient(true, (type==EatType.block), msg.GetId(false), player);

				serverworld.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187537_bA, SoundCategory.PLAYERS, 0.5F, ((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.2F + 1.0F));

				// Storing the counter here is what makes progress persist across messages.
				Date.EatTime++;
				Eat.put(player.func_110124_au(), Date);
				ctx.get().setPacketHandled(true);
			}
			else
			{
				// The cooldown starts when the meal finishes, not when it started.
				Date.CoolDown = System.currentTimeMillis()+SolleDexConfig.EatenCoolDown.get();

				if (type == EatType.item) SendClient(false, false, 0, player);

				Date.EatTime = 0;
				Eat.put(player.func_110124_au(), Date);

				// These defaults are used for targets that set nothing themselves, such as
				// non-food items and blocks.
				int foodLevel = 1; float foodSaturationLevel = 1f;

				CompoundNBT Nbt = new CompoundNBT();
				Boolean NotFood = true;

				switch (type)
				{
					case item:
						// Block items become falling-block spit data unless BlockItemSpitItem asks
						// for the item itself. Otherwise the held stack is saved with Count forced
						// to 1, so only one item comes back.
						if ((Block.func_149634_a(player.func_184614_ca().func_77973_b()) != Blocks.field_150350_a && !SolleDexConfig.BlockItemSpitItem.get()))
						{
							FallBlockNbt(Nbt, player.func_184614_ca().func_77973_b().getRegistryName().toString());
						}
						else
						{
							Nbt = player.func_184614_ca().func_77955_b(Nbt);
							Nbt.func_74774_a("Count", (byte) 1);
						}

						// Food items take their own food values and go through the player's eating
						// call. NotFood is cleared so the generic food grant and sound further
						// down are skipped. The break also skips the shrink at the end of this
						// case.
						if (player.func_184614_ca().func_77973_b().func_219971_r())
						{
							foodLevel = player.func_184614_ca().func_77973_b().func_219967_s().func_221466_a();
							foodSaturationLevel = player.func_184614_ca().func_77973_b().func_219967_s().func_221469_b();
							player.func_213357_a(serverworld, player.func_184614_ca());
							NotFood = false;
							break;
						}
						else if (player.func_184614_ca().func_77962_s())
						{
							// Instant effects are applied at once at full strength (1.0). Lasting
							// ones are added to the player as copies.
							for (EffectInstance PotionEffect : PotionUtils.func_185189_a(player.func_184614_ca()))
							{
								if (PotionEffect.func_188419_a().func_76403_b())
								{
									PotionEffect.func_188419_a().func_180793_a(player, player, player, PotionEffect.func_76458_c(), 1.0D);
								}
								else
								{
									player.func_195064_c(new EffectInstance(PotionEffect));
								}
							}
						}

						player.func_184614_ca().func_190918_g(1);
						break;

					case block:
						Block block = serverworld.func_180495_p(pos).func_177230_c();
						// The saved data comes from the pick-block stack for this state, and the
						// block is then removed without drops.
						ItemStack item = block.getPickBlock(block.func_176223_P(),null,serverworld,pos,player);
						if (item!=null)
						{
							if ((Block.func_149634_a(item.func_77973_b()) != Blocks.field_150350_a && !SolleDexConfig.BlockSpitItem.get()))
								FallBlockNbt(Nbt, item.func_77973_b().getRegistryName().toString());
							else Nbt = item.func_77955_b(Nbt);
						}
						player.func_71121_q().func_175655_b(pos,false);
						break;

					case entity:
						// The target may have vanished between bites. In that case nothing is
						// consumed, Nbt stays empty and no spit is queued.
						if (serverworld.func_73045_a(id) == null) break;

						// The EatenSpawn flag marks the saved data as coming from an eaten target.
						Nbt.func_74757_a("EatenSpawn",true);

						if (serverworld.func_73045_a(id) instanceof EnderDragonPartEntity)
						{
							// A dragon part saves and removes its parent entity, calls
							// func_82242_a with 70, and gives a fixed 20 food and 20 saturation.
							LivingEntity entity = ((EnderDragonPartEntity) serverworld.func_73045_a(id)).field_213852_b;
							Nbt = entity.func_189511_e(Nbt);
							Nbt.func_74778_a("id", entity.func_70022_Q());

							entity.func_174812_G();

							player.func_82242_a(70);
							foodLevel = 20;
							foodSaturationLevel = 20f;
						}
						else if (serverworld.func_73045_a(id) instanceof PlayerEntity)
						{
							// A player target is hurt with Float.MAX_VALUE rather than removed. No
							// id is saved, so no spit follows.
							serverworld.func_73045_a(id).func_70097_a(new DamageSource("eat").func_76348_h().func_76359_i(), Float.MAX_VALUE);
						}
						else if (player.field_70170_p.func_73045_a(id) instanceof LivingEntity)
						{
							LivingEntity entity = (LivingEntity) serverworld.func_73045_a(id);
							Nbt = entity.func_189511_e(Nbt);
							Nbt.func_74778_a("id", serverworld.func_73045_a(id).func_70022_Q());

							// Food comes from the same value that scaled the bite count. For
							// example, 20 gives 20 food and 10 saturation.
							foodLevel = (int) entity.func_110138_aP();
							foodSaturationLevel = entity.func_110138_aP() / 2;

							entity.func_70106_y();
						}
						else
						{
							Nbt = serverworld.func_73045_a(id).func_189511_e(Nbt);
							Nbt.func_74778_a("id", serverworld.func_73045_a(id).func_70022_Q());
							serverworld.func_73045_a(id).func_70106_y();
						}
						break;
				}

				// Get Satiety
				for (String Set : SolleDexConfig.EatSetList.get())
				{
					String[] Sets = Set.split(",");
					if (GetResourceLocation(type, id, serverworld, Sets[0]))
					{
						foodLevel = Integer.parseInt(Sets[2]);
						foodSaturationLevel = Float.parseFloat(Sets[3]);
					}
				}

				// The stored food level is one more than the food granted, so a target giving 4
				// food is saved with 5 before SpitExpendMultiple applies.
				if (SolleDexConfig.spit.get() && SolleDexConfig.SpitMaxCount.get() != 0 && Nbt.func_74779_i("id") != "") PutSpitList(foodLevel+1, Nbt, player.func_110124_au(), type);

				if (NotFood)
				{
					player.func_71024_bL().func_75122_a(foodLevel, foodSaturationLevel);
					serverworld.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
							player.func_226281_cx_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F,
							((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.2F + 1.0F) );
				}

				// Execute effects
				for (String EffectSet : SolleDexConfig.EatEffectSetList.get())
				{
					String[] EffectSets = EffectSet.split(",");
					if (GetResourceLocation(type, id, serverworld, EffectSets[0]))
					{
						int length = EffectSets.length;
						switch (EffectSets[1])
						{
								case "ClearAllEffect":
									// The chance is field 2 here, since this action takes no
									// arguments.
									if (length>2 && Float.parseFloat(EffectSets[2])<serverworld.field_73012_v.nextFloat())break;
									player.func_195061_cb();
									break;
								case "explosion":
									if (length>3 && Float.parseFloat(EffectSets[3])<serverworld.field_73012_v.nextFloat())break;
									// Field 2 gives the explosion power, and the blast destroys
									// blocks.
									serverworld.func_217385_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), Float.parseFloat(EffectSets[2]), Explosion.Mode.DESTROY);
									break;
								case "Dropped":
									if (length<=4 || Float.parseFloat(EffectSets[4])>=serverworld.field_73012_v.nextFloat())
									{
										// Field 2 names the item and field 3 gives the count.
										ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(EffectSets[2])), Integer.parseInt(EffectSets[3]));
										if (length>5)
										{
											try
											{
												// NBT is taken from the text after the first "NBT"
												// in the entry. A parse failure is printed and the
												// stack is kept without it.
												stack.readShareTag(JsonToNBT.func_180713_a(EffectSet.split("NBT")[1]));
											}
											catch (CommandSyntaxException e)
											{
												e.printStackTrace();
											}
										}
										SendClient(true, false, 0, player);
										serverworld.func_184148_a(null, player.func_233580_cy_().func_177958_n(), player.func_233580_cy_().func_177956_o(), player.func_233580_cy_().func_177952_p(), SoundEvents.field_191255_dF, SoundCategory.PLAYERS, 1F, 1F+(((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.2F)));
										player.func_71019_a(stack, false);
									}
									break;
								case "SpawnEntity":
									if (length<=4 || Float.parseFloat(EffectSets[4])>=serverworld.field_73012_v.nextFloat())
									{
										CompoundNBT compoundnbt = new CompoundNBT();
										if (length>5)
										{
											try
											{
												compoundnbt = JsonToNBT.func_180713_a(EffectSet.split("NBT")[1]);
											}
											catch (CommandSyntaxException e)
											{
												e.printStackTrace();
											}
										}
										// The id is set after parsing, so it overrides any id
										// inside the supplied NBT.
										compoundnbt.func_74778_a("id", EffectSets[2]);
										for (int e = 0; e < Integer.parseInt(EffectSets[3]); e++)
										{
											// Field 3 gives how many entities to spawn. Each is
											// placed at the player's position, pushed along the
											// player's look vector, and skipped if it cannot be
											// created.
											Entity entity = EntityType.func_220335_a(compoundnbt, serverworld, (spawnedEntity) ->
											{
												spawnedEntity.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), spawnedEntity.field_70177_z, spawnedEntity.field_70125_A);
												return spawnedEntity;
											});
											if (entity == null) continue;
											entity.func_70024_g(player.func_70040_Z().field_72450_a, player.func_70040_Z().field_72448_b, player.func_70040_Z().field_72449_c);
											serverworld.func_217470_d(entity);
										}
										SendClient(true, false, 0, player);
										serverworld.func_184148_a(null, player.func_233580_cy_().func_177958_n(), player.func_233580_cy_().func_177956_o(), player.func_233580_cy_().func_177952_p(), SoundEvents.field_191255_dF, SoundCategory.PLAYERS, 1F, 1F+(((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.2F)));
									}
									break;
								case "GiveExp":
									if (length>3 && Float.parseFloat(EffectSets[3])<serverworld.field_73012_v.nextFloat())break;
									// Field 2 gives the experience amount and field 3 the chance.
									player.func_195068_e(Integer.parseInt(EffectSets[2]));
									serverworld.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
											player.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 0.2F,
											(((serverworld.field_73012_v.nextFloat() - serverworld.field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F) );
									break;
								default:
									if (length>4 && Float.parseFloat(EffectSets[4])<serverworld.field_73012_v.nextFloat())break;
									// Any other action is taken as a potion effect name, with
									// field 2 the duration and field 3 the amplifier.
									player.func_195064_c(new EffectInstance(
											ForgeRegistries.POTIONS.getValue(new ResourceLocation(EffectSets[1])),
											Integer.parseInt(EffectSets[2]),Integer.parseInt(EffectSets[3])
									));
									break;
						}
					}
				}
			}
		});
		});
		// The packet is marked handled as soon as the work is queued, whatever the checks later
		// decide.
		ctx.get().setPacketHandled(true);
	}

	public static void FallBlockNbt(CompoundNBT nbt, String BlockId)
	{
		// Builds entity data for a falling block of the named block in its default state. Because
		// Time is 1, the entity behaves as if it has just started falling.
		CompoundNBT BlockState = new CompoundNBT();
		BlockState.func_74778_a("Name", BlockId);

		nbt.func_74757_a("EatenSpawn",true);
		nbt.func_74757_a("HurtEntities", true);
		nbt.func_74778_a("id", "minecraft:falling_block");
		nbt.func_74768_a("Time", 1);
		nbt.func_218657_a("BlockState", BlockState);
	}

	public static void PutSpitList(int foodLevel, CompoundNBT NBT, UUID uuid, EatType type)
	{
		// Rejects data whose id matches a spit black list entry.
		if (SolleDexConfig.EnableSpitBlackList.get())
		{
			for (String SpitBlack : SolleDexConfig.SpitBlackList.get())
			{
				if (MatchResourceLocation(type, new ResourceLocation(NBT.func_74779_i("id")), SpitBlack))
					return;
			}
		}

		// Also rejects, when enabled, anything that matches an effect set pattern.
		if (SolleDexConfig.EnableSpitEffectList.get())
		{
			for (String EffectList : SolleDexConfig.EatEffectSetList.get())
			{
				if (MatchResourceLocation(type, new ResourceLocation(NBT.func_74779_i("id")), EffectList.split(",")[0]))
					return;
			}
		}

		// The list is only saved by the put at the end, so a fresh list for a new player is kept
		// from that point on.
		List<CompoundNBT> SpitList = SpitPacketHandler.Spit.getOrDefault(uuid, new ArrayList<>());

		// Drop the oldest entry when the list is full
		if (SpitList.size() + 1 > SolleDexConfig.SpitMaxCount.get())
		{
			// Only one entry is dropped, so a full list stays at its cap. With a cap of 5 and 5
			// entries, the oldest goes and the new one makes 5 again.
			SpitList.remove(0);
		}

		NBT.func_74778_a("EatenType", type.toString());
		// The food level is scaled and truncated. For example, 5 times 0.5 stores 2.
		NBT.func_74768_a("EatenFoodLevel",(int) (foodLevel*SolleDexConfig.SpitExpendMultiple.get()));

		SpitList.add(NBT);

		SpitPacketHandler.Spit.put(uuid, SpitList);
	}
}
