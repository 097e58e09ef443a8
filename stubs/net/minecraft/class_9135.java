// Stand-in for Minecraft's PacketCodecs: the var-long codec (the stand-in codec is a type only).
package net.minecraft;

public final class class_9135 {
	public static final class_9139<Object, Long> field_48551 = new class_9139<>() {
	};

	private class_9135() {
	}
}
