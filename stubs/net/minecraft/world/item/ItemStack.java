// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item Item;
    private int Count;
    private CompoundTag Tag;

    public ItemStack(ItemLike Like) {
        this(Like, 1);
    }

    public ItemStack(ItemLike Like, int Count) {
        this.Item = Like == null ? null : Like.m_5456_();
        this.Count = Count;
    }

    public boolean m_41619_() {
        return Item == null || Item == Items.f_41852_ || Count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : Item;
    }

    public int getCount() {
        return m_41619_() ? 0 : Count;
    }

    public ItemStack m_41777_() {
        // Copying an empty stack gives a new empty stack in this stub, whereas the host returns
        // its shared EMPTY instance.
        ItemStack Copy = new ItemStack(Item, Count);
        Copy.Tag = Tag == null ? null : Tag.copy();
        return Copy;
    }

    public void m_41764_(int Count) {
        this.Count = Count;
    }

    public void m_41774_(int Amount) {
        Count -= Amount;
    }

    public CompoundTag getTag() {
        return Tag;
    }

    public void m_41751_(CompoundTag Tag) {
        this.Tag = Tag;
    }

    public String m_41778_() {
        return m_41720_().m_5524_();
    }

    public boolean isSameItemSameTags(ItemStack Other) {
        // Tags are matched here by their printed text rather than by equals, as the host does.
        return m_41720_() == Other.m_41720_() && Objects.equals(String.valueOf(Tag), String.valueOf(Other.Tag));
    }

    /** Writes id, Count and, when the stack has one, its tag. */
    public CompoundTag m_41739_(CompoundTag Out) {
        Out.m_128359_("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
        Out.putByte("Count", (byte) Count);
        if (Tag != null) Out.put("tag", Tag.copy());
        return Out;
    }

    public static ItemStack m_41712_(CompoundTag In) {
        ItemStack Read = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(In.getString("id"))), In.getByte("Count"));
        if (In.contains("tag")) Read.Tag = In.getCompound("tag").copy();
        return Read;
    }
}
