// Stand-in for Minecraft's RegistryWrapper: the registry lookup type only.
package net.minecraft;

public interface class_7225 {
	interface class_7874 {
	}
}
