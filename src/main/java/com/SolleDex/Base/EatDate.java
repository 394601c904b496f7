/*
 * Tracks one owner's bites: a run count that restarts when the bitten object changes, a counter
 * that fires every tenth bite, and a 150 ms cooldown. Instances are shared through a static map
 * keyed by owner, but only after Save puts them there.
 */
package com.SolleDex.Base;

import java.util.HashMap;

public class EatDate {
    public static HashMap<String, EatDate> SavedData = new HashMap<>();
    String Owner;
    int Consume = 0;
    Long LastConsume = 0L;
    int ToDamage = 0;

    String LastObject = "None";

    public EatDate(String owner) {
        this.Owner = owner;
        this.Reset();
    }
    /**
     * Returns false while the cooldown is pending. A different object clears the counts and the
     * cooldown before this bite is counted.
     */
    public boolean Consume(String Text) {
        if (this.LastConsume > System.currentTimeMillis()){
            return false;
        }
        if (!this.LastObject.equals(Text)) {
            this.Reset();
            this.LastObject = Text;
        }
        if (this.LastConsume > System.currentTimeMillis()){
            return false;
        }
        Consume+=1;
        ToDamage+=1;
        // next bite allowed after a 150 ms cooldown
        this.LastConsume = System.currentTimeMillis() + 150L;
        return true;
    }

    public void Reset() {
        Consume = 0;
        ToDamage = 0;
        LastConsume = 0L;
    }

    /**
     * True once per ten accepted bites, and it then restarts the counter. For example, ten
     * accepted Consume calls make it true once.
     */
    public boolean CanDamage(){
        if (ToDamage >= 10){
            ToDamage = 0;
            return true;
        }
        return false;
    }

    public int GetConsume(){
        return this.Consume;
    }

    public String GetLast(){
        return this.LastObject;
    }

    public void Save(){
        SavedData.put(Owner, this);
    }

    public static EatDate GetEatenData(String Name) {
        // An unsaved name gets a new, empty instance on each call, and its changes persist only
        // after Save.
        return SavedData.getOrDefault(Name, new EatDate(Name));
    }
}
