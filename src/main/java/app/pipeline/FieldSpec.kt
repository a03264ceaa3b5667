/*
 * Holds a Schema value together with three nullable flags.
 */
package app.pipeline

class FieldSpec(val value: Schema, val isReflected: Boolean?, val isUtility: Boolean?, val isExposed: Boolean?)
