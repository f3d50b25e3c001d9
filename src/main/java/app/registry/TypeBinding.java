/*
 * Holds a key class, a value class and the SelectionDialog handler bound to that pair; none of
 * them change after construction.
 */
package app.registry;

import app.handlers.SelectionDialog;

public final class TypeBinding {

	public final Class<?> keyType;

	public final Class<?> valueType;

	public final SelectionDialog handler;

	public TypeBinding(Class<?> keyType, Class<?> valueType, SelectionDialog handler) {
		this.keyType = keyType;
		this.valueType = valueType;
		this.handler = handler;
	}

}
