/*
 * Declares the calls a parameter set offers: registering allowed values, adding checked options,
 * then rendering them as a string, array or list.
 */
package kr.co.drarotor.dist.params;

import java.util.ArrayList;

public interface ParamsService 
{	
	public abstract void init();
	
	public abstract int addParam(String a_Name);
	
	public abstract int addParam(String a_Name, String a_Value);
	
	public abstract int addParam(String a_Name, String a_Value, String a_default);
		
	public abstract String toString();
	
	public abstract String[] toStringArray();
	
	public abstract ArrayList toArrayList();
}
