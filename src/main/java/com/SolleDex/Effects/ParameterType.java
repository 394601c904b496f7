/*
 * Lists the two kinds of value a SubParameter can carry.
 */
package com.SolleDex.Effects;

public enum ParameterType {

    Chance,
    Value;
}
