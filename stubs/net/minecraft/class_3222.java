// Stand-in for Minecraft's ServerPlayerEntity: its world, and death calling the drop step.
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3222(class_3218 world) {
		super(world);
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	public void method_6078(class_1282 source) {
		method_16080(method_51469(), source);
	}

	/** The game drops the inventory and experience here; the stand-in drops nothing. */
	protected void method_16080(class_3218 world, class_1282 source) {
	}
}
