/*
 * Holds one ExamRepository and exposes it as a read-only property.
 */
package exam.holder

import exam.repository.ExamRepository

class ExamRepositoryHolder(val examRepository: ExamRepository)
