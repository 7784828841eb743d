/*
 * Default proxy: its renderer registration is an empty method that the client subclass overrides.
 */
package mod.mcreator;

public class CommonProxyWolfGunsMod
	{	
	public void registerRenderers(WolfGunsMod modinstance) 
	{
		
	}

	}
