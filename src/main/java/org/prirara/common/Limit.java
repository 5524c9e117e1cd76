/*
 * Represents a closed float range with tests for a value below, above or inside it, plus its
 * length.
 */
package org.prirara.common;

public class Limit {
    public Limit(float l, float u)
    {
    	lower = l;
    	upper = u;
    }
    
    public boolean isLeft(float xy)
    {
    	return (xy < this.lower);
    }
    
    public boolean isRight(float xy)
    {
    	return (xy > this.upper);
    }
    
    /**
     * Bounds count as inside while isLeft and isRight are strict, so when lower <= upper any
     * non-NaN value meets exactly one test.
     */
    public boolean isInside(float xy)
    {
    	return (this.lower <= xy)&&(xy <= this.upper);
    }
    
    public float length()
    {
    	return (this.upper - this.lower);
    }
    
    public static Limit make(float l, float u)
    {
    	return (new Limit(l, u));
    }
    
    public float   lower;
    public float   upper;
}
