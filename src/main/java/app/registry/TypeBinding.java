package app.registry;

import app.handlers.SelectionDialog;

/**
 * Immutable pairing of a key type and a value type with their handler.
 */
public final class TypeBinding {

	public final Class<?> keyType;

	public final Class<?> valueType;

	public final SelectionDialog handler;

	public TypeBinding(Class<?> type1, Class<?> type2, SelectionDialog handler) {
		this.keyType = type1;
		this.valueType = type2;
		this.handler = handler;
	}

}
