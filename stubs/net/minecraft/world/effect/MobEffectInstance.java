// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect Effect;
    private final int Duration;
    private final int Amplifier;

    public MobEffectInstance(MobEffect Effect, int Duration, int Amplifier) {
        this.Effect = Effect;
        this.Duration = Duration;
        this.Amplifier = Amplifier;
    }

    public MobEffectInstance(MobEffectInstance Other) {
        this(Other.Effect, Other.Duration, Other.Amplifier);
    }

    public MobEffect m_19544_() {
        return Effect;
    }

    public int m_19557_() {
        return Duration;
    }

    public int m_19564_() {
        return Amplifier;
    }
}
