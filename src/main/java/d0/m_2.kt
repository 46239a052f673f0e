package d0

/** An error of a camera operation. */
class m_2(message: String) : Exception(message)
