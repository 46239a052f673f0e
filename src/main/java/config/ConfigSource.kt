package config

/** Marks an object that supplies configuration. */
interface ConfigSource
