package dmv.california.californiadmv;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Makes the host do as Android does: getIdentifier("@drawable/x", null, pkg) drops the leading
 * '@', where Robolectric's binary resources return 0. Registered in robolectric.properties.
 */
@Implements(Resources.class)
public class ShadowResourcesIdentifier extends ShadowResources {

	@RealObject
	private Resources resources;

	@Implementation
	protected int getIdentifier(String name, String defType, String defPackage) {
		return reflector(ResourcesReflector.class, resources).getIdentifier(
				name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
	}

	@ForType(Resources.class)
	interface ResourcesReflector {

		@Direct
		int getIdentifier(String name, String defType, String defPackage);
	}
}
