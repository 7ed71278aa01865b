/*
 * Deprecated empty subclass of AliasTarget; it inherits all behaviour unchanged.
 */
package app.compat;

import app.alias.AliasTarget;

@Deprecated
public class LegacyAlias extends AliasTarget {
}
