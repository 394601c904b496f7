// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> Icon;
    private final DisplayItemsGenerator Generator;

    private CreativeModeTab(Builder Settings) {
        this.Icon = Settings.Icon;
        this.Generator = Settings.Generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ItemStack getIconItem() {
        return Icon.get();
    }

    /** Runs the tab's generator and returns the entries in the order it gave them. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> Entries = new ArrayList<>();
        // Runs the generator on every call and keeps duplicates, whereas the game rejects a stack
        // added twice.
        Generator.accept(new ItemDisplayParameters(), Like -> Entries.add(new ItemStack(Like)));
        return Entries;
    }

    public record ItemDisplayParameters() {
    }

    @FunctionalInterface
    public interface Output {
        void m_246326_(ItemLike Like);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters Parameters, Output Entries);
    }

    public static class Builder {
        private Supplier<ItemStack> Icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator Generator = (Parameters, Entries) -> { };

        /**
         * The title is ignored here, unlike the game, which stores it.
         */
        public Builder m_257941_(Component Title) {
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... Tabs) {
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> Icon) {
            this.Icon = Icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator Generator) {
            this.Generator = Generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
