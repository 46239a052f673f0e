package webview

import android.os.Handler
import android.os.Looper
import app.task.InstanceReference
import app.task.RunnableTask
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The instance manager: gives every object shared over the channels an identifier, keeps it
 * strongly until the other side lets go, and every [cleanupInterval] ms tells the other side,
 * through [finalizationListener], which weakly held objects were collected.
 */
open class WeakRefCleaner(@JvmField var finalizationListener: Any?) {
    @JvmField val strongInstances = HashMap<Long, Any>()
    @JvmField val weakInstances = HashMap<Long, WeakReference<Any>>()
    @JvmField val identifiers = WeakHashMap<Any, Long>()
    @JvmField val referenceQueue = ReferenceQueue<Any>()
    @JvmField val referenceIds = HashMap<InstanceReference, Long>()
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val cleanupRunnable: Runnable = RunnableTask(this, 0)
    @JvmField var cleanupInterval = 3000L
    @JvmField var isStopped = false
    private var nextIdentifier = 65536L

    init {
        handler.postDelayed(cleanupRunnable, cleanupInterval)
    }

    fun containsInstance(instance: Any?): Boolean = instance != null && identifiers.containsKey(instance)

    fun addHostCreatedInstance(instance: Any): Long {
        check(!containsInstance(instance)) { "Instance of ${instance.javaClass} has already been added." }
        val identifier = nextIdentifier++
        addDartCreatedInstance(instance, identifier)
        return identifier
    }

    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        val reference = InstanceReference(instance, referenceQueue)
        identifiers[instance] = identifier
        weakInstances[identifier] = reference
        referenceIds[reference] = identifier
        strongInstances[identifier] = instance
    }

    fun getIdentifierForStrongReference(instance: Any?): Long? {
        val identifier = identifiers[instance ?: return null] ?: return null
        strongInstances[identifier] = instance
        return identifier
    }

    fun getInstance(identifier: Long): Any? = weakInstances[identifier]?.get()

    /** Drops the strong reference to the instance under [identifier]; an unknown identifier is an error. */
    fun remove(identifier: Long): Any? {
        require(weakInstances.containsKey(identifier)) { "No instance with identifier: $identifier" }
        return strongInstances.remove(identifier)
    }
}
