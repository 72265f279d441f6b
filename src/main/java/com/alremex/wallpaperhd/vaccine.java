/*
 * Holds a public long and a gagandeep value, with no methods or logic.
 */
package com.alremex.wallpaperhd;

public class vaccine {
    public long hunger;
    public gagandeep payment;
}
