package com.SolleDex.Effects;

public enum EatenEffectType {

    Arrow,
    Explosion,
    GiveItem,
    DropItem,
    Lightning,
    Entity,
    Exp,
    Potion;

    /**
     * The name match ignores case, so "potion" and "POTION" both resolve. Unknown names return
     * null, and callers that switch on the result will throw.
     */
    public static EatenEffectType GetByName(String Name) {
        for (EatenEffectType Effect : values()) {
            if (Effect.name().equalsIgnoreCase(Name)) return Effect;
        }
        return null;
    }
}
