package mb;

/** An API whose Dart-made instances are added to the instance manager under their identifier. */
public class c_2 {
    public final Registrar a;

    public c_2(webview.WeakRefCleaner instanceManager) {
        this.a = new Registrar(new Instances(instanceManager));
    }

    /** The registrar of the API: {@link #c} holds the instances. */
    public static final class Registrar {
        public final Instances c;

        Registrar(Instances instances) {
            this.c = instances;
        }
    }

    /** Adds instances that the Dart side created to the instance manager. */
    public static final class Instances {
        public final webview.WeakRefCleaner b;

        Instances(webview.WeakRefCleaner manager) {
            this.b = manager;
        }

        /** Adds instance under identifier; an identifier already in use is an error. */
        public void a(long identifier, Object instance) {
            if (b.weakInstances.containsKey(identifier)) {
                throw new IllegalArgumentException("Identifier has already been added: " + identifier);
            }
            b.addDartCreatedInstance(instance, identifier);
        }
    }
}
