package onboarding

import androidx.lifecycle.ViewModel

/** The module onboarding's navigation state holder. */
class NavigationViewModel : ViewModel()
