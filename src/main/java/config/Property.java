package config;

/** A configuration option identified by its id; {@link #token} is the key it stands for. */
public final class Property {
    public final String id;
    public final Object token;

    public Property(String id, Object token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Property && ((Property) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
