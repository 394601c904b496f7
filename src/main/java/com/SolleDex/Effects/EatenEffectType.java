package com.SolleDex.Effects;

public enum EatenEffectType {

    Arrow,
    Explosion,
    GiveItem,
    DropItem,
    Lightning,
    SpawnEntity,
    Exp,
    Potion,
    ClearAllEffect;

    /**
     * The name match ignores case, so "potion" and "POTION" both resolve. Unknown names return
     * null, and callers skip those entries.
     */
    public static EatenEffectType GetByName(String Name) {
        for (EatenEffectType Effect : values()) {
            if (Effect.name().equalsIgnoreCase(Name)) return Effect;
        }
        return null;
    }
}
