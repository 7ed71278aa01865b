package app.alias;

/**
 * The class {@link app.compat.LegacyAlias} keeps its old name for.
 */
public class AliasTarget {
}
