package consumers

import android.os.Handler
import java.util.concurrent.Callable
import java.util.function.Consumer

/** Runs [callable] and posts its result (null if it threw) to [consumer] through [handler]. */
class ReplyRunnable : Runnable {
    @JvmField var callable: Callable<*>? = null

    @JvmField var consumer: Consumer<Any?>? = null

    @JvmField var handler: Handler? = null

    override fun run() {
        val result = try {
            callable!!.call()
        } catch (e: Exception) {
            null
        }
        val target = consumer!!
        handler!!.post { target.accept(result) }
    }
}
