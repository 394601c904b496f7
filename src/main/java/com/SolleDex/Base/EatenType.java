/*
 * Lists four kinds of eaten thing, and GetByIndex maps an ordinal back to its constant, throwing
 * for an out-of-range index.
 */
package com.SolleDex.Base;

public enum EatenType {
    Item,
    Block,
    Entity,
    Spit;

    public static EatenType GetByIndex(int Index){
        return EatenType.values()[Index];
    }
}
