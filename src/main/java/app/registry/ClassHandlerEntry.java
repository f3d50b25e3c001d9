/*
 * Pairs a class with the handler that HandlerRegistry returns for that class and its subtypes.
 */
package app.registry;

import app.handlers.ClassHandler;

public final class ClassHandlerEntry {

	public final Class<?> type;

	public final ClassHandler handler;

	public ClassHandlerEntry(Class<?> type, ClassHandler handler) {
		this.type = type;
		this.handler = handler;
	}

}
