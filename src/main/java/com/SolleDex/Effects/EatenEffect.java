/*
 * Holds a list of typed sub-parameters for one effect and finds entries by ParameterType,
 * returning the first match, or null or false when none matches.
 */
package com.SolleDex.Effects;

import java.util.List;

public class EatenEffect {

    public String Object;
    public List<SubParameter> Effects;

    public SubParameter GetSubEffect(ParameterType Type) {
        for (SubParameter Sub : Effects) {
            if (Sub.Type == Type) return Sub;
        }
        return null;
    }

    public boolean Contain(ParameterType Type) {
        for (SubParameter Sub : Effects) {
            if (Sub.Type == Type) return true;
        }
        return false;
    }
}
