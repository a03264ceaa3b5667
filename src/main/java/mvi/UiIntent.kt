package mvi

/** What a screen asks its view model to do. */
interface UiIntent
