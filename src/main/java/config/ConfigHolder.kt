package config

/** Holder the feature flags keep for the remote config state; it carries nothing yet. */
class ConfigHolder
