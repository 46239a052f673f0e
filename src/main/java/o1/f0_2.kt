package o1

/** Suspend predicate: holds for a duration scale above zero. */
class f0_2(private val n: Int, completion: yb.c_2) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: yb.c_2): yb.c_2 = f0_2(n, completion)

    override suspend fun run(arg: Any?): Any? = (arg as Float) > 0f
}
