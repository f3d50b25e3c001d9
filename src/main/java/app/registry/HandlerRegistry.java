/*
 * Keeps an ordered list of class-to-handler entries and looks up a handler for a class.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.handlers.ClassHandler;

public final class HandlerRegistry {

	public final List<ClassHandlerEntry> entries;

	public HandlerRegistry(int type) {
		if (type != 2) {
			this.entries = new ArrayList<>();
		} else {
			this.entries = new ArrayList<>();
		}
	}

	/**
	 * Keeps the given list itself, so later changes to that list change lookups.
	 */
	public HandlerRegistry(List<ClassHandlerEntry> list) {
		this.entries = list;
	}

	/**
	 * Returns the first entry whose type is the class or one of its supertypes, in list order, so
	 * more specific entries must come first; returns null when none match.
	 */
	public final synchronized ClassHandler findHandler(Class<?> cls) {
		int size = this.entries.size();
		for (int i = 0; i < size; i++) {
			ClassHandlerEntry entry = this.entries.get(i);
			if (entry.type.isAssignableFrom(cls)) {
				return entry.handler;
			}
		}
		return null;
	}

}
