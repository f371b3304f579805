package app.ui.theme
