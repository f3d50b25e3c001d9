package app.ui.scale;

/**
 * When a PageSnapListener reports the snapped position: once the scroll settles, or during it.
 */
public enum SnapNotifyMode {
    ON_SETTLED,
    ON_SCROLL
}
