package com.zallevik.tigerobo.tigerobobaselib.utils.json;

/**
 * A JSON text that does not fit the bean, or a bean that gson cannot write.
 */
public class JSONFormatExcetion extends Exception {

    public JSONFormatExcetion(Throwable cause) {
        super(cause);
    }
}
