/*
 * Pairs a ParameterType with its raw, unparsed string value.
 */
package com.SolleDex.Effects;

public class SubParameter {

    public ParameterType Type;
    public String Value;
}
