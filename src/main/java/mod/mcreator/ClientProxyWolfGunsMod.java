/*
 * On the client side, forwards renderer registration from the mod instance to each of its
 * thirty-five element objects, mcreator_0 through mcreator_34, in numeric order. It overrides the
 * empty common-side method, so the proxy instance the mod holds decides whether these calls run at
 * all.
 */
package mod.mcreator;

public class ClientProxyWolfGunsMod extends CommonProxyWolfGunsMod
	{
	@Override
	public void registerRenderers(WolfGunsMod modinstance) 
	{
		// Each call needs the matching field of the mod instance to be assigned already; a field
		// still null at this point would throw here and skip every registration after it.
		modinstance.mcreator_0.registerRenderers();
		modinstance.mcreator_1.registerRenderers();
		modinstance.mcreator_2.registerRenderers();
		modinstance.mcreator_3.registerRenderers();
		modinstance.mcreator_4.registerRenderers();
		modinstance.mcreator_5.registerRenderers();
		modinstance.mcreator_6.registerRenderers();
		modinstance.mcreator_7.registerRenderers();
		modinstance.mcreator_8.registerRenderers();
		modinstance.mcreator_9.registerRenderers();
		modinstance.mcreator_10.registerRenderers();
		modinstance.mcreator_11.registerRenderers();
		modinstance.mcreator_12.registerRenderers();
		modinstance.mcreator_13.registerRenderers();
		modinstance.mcreator_14.registerRenderers();
		modinstance.mcreator_15.registerRenderers();
		modinstance.mcreator_16.registerRenderers();
		modinstance.mcreator_17.registerRenderers();
		modinstance.mcreator_18.registerRenderers();
		modinstance.mcreator_19.registerRenderers();
		modinstance.mcreator_20.registerRenderers();
		modinstance.mcreator_21.registerRenderers();
		modinstance.mcreator_22.registerRenderers();
		modinstance.mcreator_23.registerRenderers();
		modinstance.mcreator_24.registerRenderers();
		modinstance.mcreator_25.registerRenderers();
		modinstance.mcreator_26.registerRenderers();
		modinstance.mcreator_27.registerRenderers();
		modinstance.mcreator_28.registerRenderers();
		modinstance.mcreator_29.registerRenderers();
		modinstance.mcreator_30.registerRenderers();
		modinstance.mcreator_31.registerRenderers();
		modinstance.mcreator_32.registerRenderers();
		modinstance.mcreator_33.registerRenderers();
		modinstance.mcreator_34.registerRenderers();
	}
	}
