/*
 * Holds a class-handler cache, a pending reference that starts as null, and a shared default
 * ComponentSpec.
 */
package app.registry;

import app.cache.ClassHandlerCache;
import app.collect.ValueCollector;
import app.components.ComponentItem;
import app.components.ComponentSpec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentRegistry {

	public final ClassHandlerCache cache = new ClassHandlerCache();

	public final AtomicReference pending = new AtomicReference<>();

	static {
		// Builds the default spec once, when the class is initialized: Object.class for every type
		// slot and a single component with no entries and a fresh ValueCollector.
		List<ComponentItem> components = Collections.singletonList(new ComponentItem(Object.class, Object.class, Object.class, Collections.emptyList(), new ValueCollector(), null));
		DEFAULT_SPEC = new ComponentSpec(Object.class, Object.class, Object.class, components, null);
	}

	public static final ComponentSpec DEFAULT_SPEC;

}
