/*
 * Holds a note's id, owner, title, text and date as a Serializable value and can copy them into a
 * NoteRecord.
 */
package com.zalrarix.incyte.models

import java.io.Serializable

import app.model.NoteRecord

data class UserNoteModel(
    var noteId: Int?,
    val userId: Int?,
    @JvmField var noteTitle: String,
    @JvmField var noteText: String,
    @JvmField var date: String
) : Serializable {
    /**
     * The no-argument constructor gives null ids and empty strings.
     */
    constructor() : this(null, null, "", "", "")

    fun toEntity() = NoteRecord().also {
        it.sortOrder = noteId
        it.version = userId
        it.title = noteTitle
        it.body = noteText
        it.author = date
    }
}
